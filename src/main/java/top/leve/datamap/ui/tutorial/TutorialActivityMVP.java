package top.leve.datamap.ui.tutorial;

/**
 * Groups the Model, View and Presenter contracts for the tutorial screen; only Presenter declares
 * methods.
 */
public interface TutorialActivityMVP {
    interface Model {
    }

    interface View {
    }

    interface Presenter {
        void fetchAndPopulateData();

        void fetchByFlagAndPopulateData(String flag);

        void fetchMoreData();
    }
}
