/*
 * A search page for data entities. It lists either the siblings of the entity passed in or its
 * children of one template, and filters by the keyword in the search box. The intent JSON is
 * parsed into mDataEntityProfile, and the mode is fixed by whether CHILD_ENTITY_TEMPLATE_ID was
 * given. Every query runs through query(), which picks the sibling or the child call on the
 * presenter. The presenter fills DataEntityProfileFragment and reports the next page through
 * updateNextPageable. Scrolling the fragment calls loadMoreDataEntityProfiles, which queries with
 * that stored page. Picking an item returns its JSON and finishes.
 */
package top.leve.datamap.ui.dataentity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.ClearableEditTextView;

/**
 * 查找数据实体：列出某数据实体的同级，或其某一类下级（传入CHILD_ENTITY_TEMPLATE_ID时），可按标签值查找。
 * 选中的数据实体以DATA_ENTITY_PROFILE（JSON）返回。
 */
public class DataEntityProfileActivity extends BaseMvpActivity implements DataEntityProfileActivityMVP.View,
        DataEntityProfileFragment.DataEntityProfileFragmentInteractionListener {

    /**
     * 传入的数据实体及返回的选中数据实体，均为ProjectDataEntityProfile的JSON
     */
    public static final String DATA_ENTITY_PROFILE = "dataEntityProfile";
    /**
     * 列出下级时下级实体的模板id；不传则列出同级
     */
    public static final String CHILD_ENTITY_TEMPLATE_ID = "childEntityTemplateId";
    /**
     * Each request asks for a page of this many rows: page 0 holds rows 0 to 19, and any next page
     * comes from the presenter.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    DataEntityProfileActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search_edit_text)
    ClearableEditTextView mSearchEditText;

    DataEntityProfileFragment mDataEntityProfileFragment;

    private ProjectDataEntityProfile mDataEntityProfile;
    private String mChildEntityTemplateId;
    /**
     * Stays null until the presenter supplies a page, and while it is null, loading more does
     * nothing.
     */
    private Pageable mNextPageable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dataentityprofile);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        String json = getIntent().getStringExtra(DATA_ENTITY_PROFILE);
        // Without the extra there is nothing to list. The return stops initView and query from
        // using a null mDataEntityProfile.
        if (json == null) {
            showMessage("缺少数据实体");
            finish();
            return;
        }
        mDataEntityProfile = new Gson().fromJson(json, ProjectDataEntityProfile.class);
        mChildEntityTemplateId = getIntent().getStringExtra(CHILD_ENTITY_TEMPLATE_ID);
        initView();
        query(new Pageable(0, PAGE_SIZE));
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    private void initView() {
        // A null child template id means sibling mode, and the toolbar title shows which mode is
        // active.
        setUpToolbar(mToolbar, mChildEntityTemplateId == null ? "查找同级数据" : "查找下级数据");
        mDataEntityProfileFragment = new DataEntityProfileFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mDataEntityProfileFragment).commitNow();
        // The header label comes from the template of the entities being listed: the entity's own
        // template for siblings, or the child template in child mode.
        String entityTemplateId = mChildEntityTemplateId == null ? mDataEntityProfile.getEntityTemplateId() : mChildEntityTemplateId;
        mDataEntityProfileFragment.setLabelAttributeName(
                mPresenter.getLabelAttributeName(mDataEntityProfile.getProjectTemplateId(), entityTemplateId));
        // Every text change starts again from page 0 with the new keyword.
        doAfterTextChanged(mSearchEditText, () -> query(new Pageable(0, PAGE_SIZE)));
    }

    private void query(Pageable pageable) {
        // The keyword is trimmed, so a box holding only spaces sends an empty string. The keyword
        // is null only when getText() returns null.
        String keyword = mSearchEditText.getText() == null ? null : mSearchEditText.getText().toString().trim();
        if (mChildEntityTemplateId == null) {
            mPresenter.updateDataEntityProfileFragmentForSiblingWithKeyword(mDataEntityProfile, keyword, pageable);
        } else {
            mPresenter.updateDataEntityProfileFragmentForChildrenWithKeyword(mDataEntityProfile, mChildEntityTemplateId, keyword, pageable);
        }
    }

    @Override
    public void updateNextPageable(Pageable p) {
        mNextPageable = p;
    }

    @Override
    public void loadMoreDataEntityProfiles() {
        if (mNextPageable != null) {
            // The next page is fetched with the box's current keyword, so it continues the same
            // search.
            query(mNextPageable);
        }
    }

    @Override
    public void onDataEntityFragmentItemSelected(ProjectDataEntityProfile profile) {
        // Selection was cleared, and the page stays open for another choice.
        if (profile == null) {
            return;
        }
        Intent data = new Intent();
        // The chosen entity goes back under the same key the input used, as Gson JSON.
        data.putExtra(DATA_ENTITY_PROFILE, new Gson().toJson(profile));
        setResult(RESULT_OK, data);
        finish();
    }
}
