/*
 * Shows the majors of one group as a three-column grid and lets the user toggle each one. The page
 * reads its group index and the whole major bean from its arguments. It flattens that group's
 * nested lists into one list of SubjectBean items. On each tap it flips the item's select flag,
 * redraws that cell and hands the full bean to the attached context.
 */
package xix.exact.pigeon.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.SubjectBean;

/** One page of the major picker: the majors of group `index`; a tap toggles one and tells the host. */
public class MajorAnalyseFragment extends Fragment {
    /**
     * Position in majorBean's data list that picks the group this page shows.
     */
    private int index;
    private AllMajorBean majorBean;
    /**
     * The attaching Context, cast in onAttach; every tap is reported to it.
     */
    private MajorSelectListener listener;

    public interface MajorSelectListener {
        void onMajorSelected(AllMajorBean majorBean);
    }

    /**
     * The values go through the arguments Bundle so the framework can rebuild the page with the
     * same index and bean.
     */
    public static MajorAnalyseFragment newInstance(int index, AllMajorBean majorBean) {
        MajorAnalyseFragment fragment = new MajorAnalyseFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("bean", majorBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement MajorSelectListener, or this cast throws
        // ClassCastException on attach.
        listener = (MajorSelectListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, index stays 0 and majorBean stays null, which leads to an empty grid.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            majorBean = (AllMajorBean) getArguments().getSerializable("bean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        List<SubjectBean> subjects = new ArrayList<>();
        // Missing data or an index past the end of the list leaves subjects empty, so the page
        // shows a blank grid.
        if (majorBean != null && majorBean.getData() != null && index < majorBean.getData().size()) {
            // Flattens two nested levels in order. Sub-lists of 3 and 4 subjects give 7 entries,
            // drawn as rows of 3, 3 and 1.
            for (AllMajorBean.DataBean.ListBean listBean : majorBean.getData().get(index).getList())
                for (AllMajorBean.DataBean.ListBean.ListsBeanX group : listBean.getLists())
                    subjects.addAll(group.getLists());
        }
        BaseQuickAdapter<SubjectBean, BaseViewHolder> adapter = new BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.province_dialog_item, subjects) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SubjectBean item) {
                holder.setText(R.id.tv_name, item.getMajor_name());
                holder.itemView.setSelected(item.isSelect());
                // Unselected cells are drawn at 60% opacity, selected ones fully opaque.
                holder.itemView.setAlpha(item.isSelect() ? 1f : 0.6f);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            SubjectBean item = subjects.get(position);
            // subjects holds the same SubjectBean objects as majorBean's lists, so this toggle
            // also shows in the bean sent below.
            item.setSelect(!item.isSelect());
            a.notifyItemChanged(position);
            // The whole bean is sent, not the tapped item; the listener has to read the select
            // flags to learn the current choice.
            listener.onMajorSelected(majorBean);
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
