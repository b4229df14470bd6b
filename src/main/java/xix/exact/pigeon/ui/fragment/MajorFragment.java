/*
 * Shows one specialty's majors as a category list and a two-column grid of the selected category's
 * groups and their subjects. The specialty comes in through newInstance as a Serializable argument
 * and is read back in onCreate. initListener builds both adapters, initTitle attaches the category
 * click handler, and initData preselects the first category and fills both views. Each category
 * change goes through showLists, which rebuilds the grid's node tree.
 */
package xix.exact.pigeon.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.IntSelectListener;
import app.util.ClickUtils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.SpecialtyBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.ui.adapter.analyse.AnalyseMajorAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.VolunterTypeMajorAdapter;

public class MajorFragment extends BaseFragment implements IntSelectListener {

    @BindView(R.id.mTitleRecyclerView)
    public RecyclerView mTitleRecyclerView;
    @BindView(R.id.tv_major_name)
    public TextView tvMajorName;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created in initListener; initTitle and initData both use it, so initListener must run before
     * them.
     */
    public VolunterTypeMajorAdapter typeMajorAdapter;
    public AnalyseMajorAdapter analyseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_major;
    }

    @Override
    public void initView(View view) {


    }

    @Override
    public void initData() {
        // Needs specialtyBean set by newInstance and at least one category, since get(0) is read
        // three times.
        List<AllMajorBean.DataBean.ListBean> lists = specialtyBean.getLists();
        // Preselecting the first category makes the list highlight match the grid that showLists
        // fills next.
        lists.get(0).setSelect(true);
        typeMajorAdapter.setNewInstance(lists);
        showLists(lists.get(0).getLists());
        tvMajorName.setText(lists.get(0).getMajor_name());
    }

    @Override
    public void initListener() {
        analyseAdapter = new AnalyseMajorAdapter(this, 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(analyseAdapter);

        typeMajorAdapter = new VolunterTypeMajorAdapter(null);
        mTitleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTitleRecyclerView.setAdapter(typeMajorAdapter);


    }

    @Override
    public void initTitle() {
        typeMajorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores a tap that ClickUtils judges too soon after the last one, so a double
                // tap does not rebuild the grid twice.
                if (ClickUtils.isFastClick()) return;
                List<AllMajorBean.DataBean.ListBean> data = typeMajorAdapter.getData();
                AllMajorBean.DataBean.ListBean listBean = data.get(position);
                // Leaves exactly one category selected: tapping index 2 of 4 gives flags false,
                // false, true, false and selectedPosition 2.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                        selectedPosition = position;
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                tvMajorName.setText(listBean.getMajor_name());
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> lists = listBean.getLists();
                // The flags were changed in place on the adapter's own list, so a full refresh is
                // needed to move the highlight.
                typeMajorAdapter.notifyDataSetChanged();
                showLists(lists);
            }
        });
    }


    /**
     * Filled in onCreate from the "param1" argument; null if the fragment has no arguments.
     */
    public SpecialtyBean.ListBean specialtyBean;
    public int selectedPosition;


    public static MajorFragment newInstance(SpecialtyBean.ListBean param1) {
        MajorFragment fragment = new MajorFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            specialtyBean = (SpecialtyBean.ListBean) getArguments().getSerializable("param1");
        }
    }


    /**
     * Turns each group into a parent node whose children are its SubjectBeans, each stamped with
     * its position within the group, so a group of three gets indices 0, 1, 2; the rebuilt tree
     * replaces the grid's data.
     */
    public final void showLists(List<AllMajorBean.DataBean.ListBean.ListsBeanX> lists) {
        List<BaseNode> nodes = new ArrayList<>();
        for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : lists) {
            List<BaseNode> childNode = new ArrayList<>();
            for (int i = 0; i < listsBeanX.getLists().size(); i++) {
                SubjectBean subjectBean = listsBeanX.getLists().get(i);
                subjectBean.setIndex(i);
                childNode.add(subjectBean);
            }
            listsBeanX.setChildNode(childNode);
            nodes.add(listsBeanX);

        }
        analyseAdapter.setNewInstance(nodes);
    }

    @Override
    public void onSelect(int index) {

    }
}
