/*
 * Groups the deposit screen's contracts: an empty View, a Presenter that loads and pages data, and
 * a Mode that stores deposits locally.
 */
package top.leve.datamap.ui.deposit;

import java.util.List;

import top.leve.datamap.data.model.Deposit;

public interface DepositActivityMVP {

    interface View {

    }

    interface Presenter {
        void populateData();

        void fetchMoreData();
    }

    interface Mode {
        List<Deposit> findAllDeposits();
        boolean isExists(Deposit deposit);
        void save(Deposit deposit);
    }
}
