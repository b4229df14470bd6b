/*
 * Shows a filterable list of majors under a drop-down menu with three tabs. reloadList fetches
 * grouped data into specialtyList, and selectTab rebuilds the title column, the child column and
 * the subject list from one group of it. The first label row picks which group is used. The second
 * label row picks whether sortSubjects orders subjects by popular value or by salary. The click
 * handlers and onMenuClose keep the select flags of title, child and label beans in step, and
 * write the chosen names into tab positions 0, 2 and 4. The adapters created in initListener must
 * exist before afterViewsReady or the reload callback touches them.
 */
package xix.exact.pigeon.ui.activity.major;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;

import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.LabelMajorBean;
import xix.exact.pigeon.bean.SpecialtyBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.major.MajorChildAdapter;
import xix.exact.pigeon.ui.adapter.major.MajorLabelAdapter;
import xix.exact.pigeon.ui.adapter.major.MajorListAdapter;
import xix.exact.pigeon.ui.adapter.major.MajorTitleAdapter;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class MajorListActivity extends BaseV1Activity {

    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Default captions; on refresh entry 0 is written back to tab position 0, entry 1 to position
     * 2 and entry 2 to position 4.
     */
    public String[] tabTitles = {"所有专业", "本科", "热门专业"};
    public MajorTitleAdapter titleAdapter;
    public MajorChildAdapter childAdapter;
    public MajorListAdapter listAdapter;
    public RecyclerView recyclerView;
    public MajorLabelAdapter firstLabelAdapter,secondLabelAdapter;
    /**
     * Popup contents in tab order: the title and child columns, then the first label row, then the
     * second label row; setDropDownMenu pairs them with tabTitles by position.
     */
    public List<View> popupViews = new ArrayList<>();
    //SaveData
    public List<SpecialtyBean.ListBean> specialtyList = new ArrayList<>();
    /**
     * One shared "不限" child reused for every group; selectTab puts this same instance at the head
     * of each child list, so its select flag is shared across all titles.
     */
    private final AllMajorBean.DataBean.ListBean.ListsBeanX noLimitChild = new AllMajorBean.DataBean.ListBean.ListsBeanX();

    @Override
    public int getLayoutId() {
        return R.layout.activity_major;
    }

    @Override
    public void initData() {
        // Either reloadList callback dismisses this dialog.
        showWaitDialog();
        reloadList();
    }

    @Override
    public void initListener() {
        // rootLoopView holds the subject list and becomes the content shown beneath the menu tabs.
        View rootLoopView = getLayoutInflater().inflate(R.layout.include_list_rv_root_view, null);
        View skeletonView = getLayoutInflater().inflate(R.layout.include_skeletonview_layout_view, null);
        recyclerView = rootLoopView.findViewById(R.id.recyclerView);

        View major=getLayoutInflater().inflate(R.layout.item_inifinite_recyclerview,null);
        RecyclerView majorParent=major.findViewById(R.id.parentRecyclerView);
        // Title and child adapters start empty and are filled by selectTab once data arrives.
        titleAdapter=new MajorTitleAdapter(null);
        majorParent.setLayoutManager(new LinearLayoutManager(this));
        majorParent.setAdapter(titleAdapter);

        RecyclerView majorChild=major.findViewById(R.id.recyclerView);
        childAdapter=new MajorChildAdapter(null);
        majorChild.setLayoutManager(new LinearLayoutManager(this));
        majorChild.setAdapter(childAdapter);

        //第一个
        View hold=getLayoutInflater().inflate(R.layout.layout_label_rv,null);
        RecyclerView recyclerLabel=hold.findViewById(R.id.labelRecyclerView);
        firstLabelAdapter=new MajorLabelAdapter(null);
        recyclerLabel.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        recyclerLabel.setAdapter(firstLabelAdapter);

        // The first label starts selected; a label's position decides the group index passed to
        // selectTab (0 for the first, 1 for any other).
        String[] firstArray = getResources().getStringArray(R.array.array_major_first);
            for(int index=0;index<firstArray.length;index++){
                if(index==0){
                    firstLabelAdapter.addData(new LabelMajorBean(firstArray[index], true));
                }else{
                    firstLabelAdapter.addData(new LabelMajorBean(firstArray[index], false));
                }

            }

        //第二个
        View hold1=getLayoutInflater().inflate(R.layout.layout_label_rv,null);
        RecyclerView recyclerLabel1=hold1.findViewById(R.id.labelRecyclerView);
        secondLabelAdapter=new MajorLabelAdapter(null);
        recyclerLabel1.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        recyclerLabel1.setAdapter(secondLabelAdapter);

        // First label selected means sortSubjects orders by popular value, any other means by
        // salary.
        String[] secondArray = getResources().getStringArray(R.array.array_major_second);
        for(int index=0;index<secondArray.length;index++){
            if(index==0){
                secondLabelAdapter.addData(new LabelMajorBean(secondArray[index], true));
            }else{
                secondLabelAdapter.addData(new LabelMajorBean(secondArray[index], false));
            }
        }

        listAdapter = new MajorListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        // The skeleton stays as a header above the subject rows.
        listAdapter.addHeaderView(skeletonView);
        popupViews.add(major);
        popupViews.add(hold);
        popupViews.add(hold1);
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popupViews, rootLoopView);

    }

    @Override
    public void initViews() {
        mTitle.setText("专业列表");
    }

    @Override
    public void afterViewsReady() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restores defaults: group 0 is reloaded and each label row goes back to
                // its first entry; index 1 is read, so each label array needs at least two
                // entries.
                reloadList();
                List<LabelMajorBean> firstData=firstLabelAdapter.getData();
                firstData.get(0).setSelect(true);
                firstData.get(1).setSelect(false);
                firstLabelAdapter.notifyDataSetChanged();

                List<LabelMajorBean> secondData=secondLabelAdapter.getData();
                secondData.get(0).setSelect(true);
                secondData.get(1).setSelect(false);
                secondLabelAdapter.notifyDataSetChanged();

                dropDownMenu.setTabText(tabTitles[0],0);
                dropDownMenu.setTabText(tabTitles[1], 2);
                dropDownMenu.setTabText(tabTitles[2], 4);
            }
        });
        dropDownMenu.setOnMenuStateChangeListener(new DropDownMenu.MenuStateListener() {
            @Override
            public void onMenuClose() {
                // one stays true only if no selected child has its own sublist; such a child
                // already set the subject list when tapped, so closing the menu leaves it alone.
                boolean one=true;
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> list = childAdapter.getData();
                for (AllMajorBean.DataBean.ListBean.ListsBeanX item:list) {
                    if((item.isSelect()&&item.getLists()!=null)){
                        one=false;
                        break;
                    }
                }
                if(!one) return;

                // Otherwise the list is rebuilt from the selected title. Index 0 is the "所有专业"
                // entry that selectTab prepends, so it reloads the whole group named by the first
                // label row. Any other title gathers the subjects of all its children.
                List<AllMajorBean.DataBean.ListBean> temp=titleAdapter.getData();
                for(int index=0;index<temp.size();index++){
                    AllMajorBean.DataBean.ListBean item=temp.get(index);
                    if(!item.isSelect())continue;
                    dropDownMenu.setTabText((item.getMajor_name()),0);
                    if(index==0){
                        LabelMajorBean firstTemp=firstLabelAdapter.getData().get(0);
                        if(firstTemp.isSelect()){
                            selectTab(0);
                        }else{
                            selectTab(1);
                        }
                    }else{
                        List<SubjectBean> actual=new ArrayList<>();

                        for(AllMajorBean.DataBean.ListBean.ListsBeanX major:item.getLists()){
                            if(major.getLists()!=null){
                                actual.addAll(major.getLists());
                            }
                        }
                        sortSubjects(actual);
                        listAdapter.setNewInstance(actual);
                    }
                    break;
                }
            }

            @Override
            public void onMenuOpen(int position) {

            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                SubjectBean bean= listAdapter.getData().get(i);
                // A subject with an empty major_id opens nothing.
                if(!TextUtils.isEmpty(bean.getMajor_id())){
                    Intent intent= new Intent(mActivity, MajorDetailsActivity.class);
                    intent.putExtra("major_id",bean.getMajor_id());
                    intent.putExtra("major_name",bean.getMajor_name());
                    startActivity(intent);
                }

            }
        });
        //Label项点击事件
        firstLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                List<LabelMajorBean> data=firstLabelAdapter.getData();
                LabelMajorBean item=data.get(i);
                // The group is rebuilt only when the tapped label was not already selected, so a
                // repeat tap does nothing there; tab 0 goes back to its caption because selectTab
                // reselects "所有专业".
                if(!item.isSelect()){
                    if(i==0){
                        selectTab(0);
                    }else{
                        selectTab(1);
                    }
                    dropDownMenu.setTabText(tabTitles[0],0);
                }

                // Single selection: exactly the tapped label ends up selected.
                for(int index=0;index<data.size();index++){
                    if(index==i){
                        data.get(index).setSelect(true);
                    }else{
                        data.get(index).setSelect(false);
                    }
                }

                dropDownMenu.setTabText(item.getName(), 2);
                firstLabelAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu(false,false);
            }
        });

        secondLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                List<LabelMajorBean> data=secondLabelAdapter.getData();
                LabelMajorBean item=data.get(i);
                for(int index=0;index<data.size();index++){
                    if(index==i){
                        data.get(index).setSelect(true);
                    }else{
                        data.get(index).setSelect(false);
                    }
                }
                dropDownMenu.setTabText(item.getName(), 4);
                secondLabelAdapter.notifyDataSetChanged();
                // Re-sorts the shown subjects in place; sortSubjects reads the flags set by the
                // loop above, so that loop must run first.
                sortSubjects(listAdapter.getData());
                listAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu(false,false);

            }
        });
        //专业列表项点击
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Rapid repeat taps are dropped.
                if(ClickUtils.isFastClick())return;
                List<AllMajorBean.DataBean.ListBean> titleTemp=titleAdapter.getData();
                AllMajorBean.DataBean.ListBean item=titleTemp.get(i);

                //标题修改选中
                for(int index=0;index<titleTemp.size();index++){
                    if(index==i){
                        titleTemp.get(index).setSelect(true);
                    }else{
                        titleTemp.get(index).setSelect(false);
                        List<AllMajorBean.DataBean.ListBean.ListsBeanX> cancelled = titleTemp.get(index).getLists();
                        for(AllMajorBean.DataBean.ListBean.ListsBeanX temp:cancelled){
                            temp.setSelect(false);
                        }
                    }
                }

                titleAdapter.notifyDataSetChanged();
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> temp=item.getLists();
                // Index 0 is the shared "不限" entry that selectTab put first in every child list,
                // so each title opens with it selected; the subject list stays as is until a child
                // is tapped or the menu closes.
                temp.get(0).setSelect(true);
                childAdapter.setNewInstance(temp);
            }
        });

        /**
         * 二级目录点击事件
         */
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> temp=childAdapter.getData();
                AllMajorBean.DataBean.ListBean.ListsBeanX item=childAdapter.getData().get(i);
                List<AllMajorBean.DataBean.ListBean> titleTemp=titleAdapter.getData();
                item.setSelect(true);
                // The first child ("不限") labels tab 0 with the selected title's name rather than
                // its own.
                if(i==0){
                    for(AllMajorBean.DataBean.ListBean temp1:titleTemp){
                        if(temp1.isSelect()) {
                            dropDownMenu.setTabText(temp1.getMajor_name(), 0);
                            break;
                        }
                    }
                }else{
                    dropDownMenu.setTabText(item.getMajor_name(),0);
                }

                 // A child with its own subjects shows only those, sorted. For example, tapping
                 // the third child leaves only it selected and lists its subjects.
                 if(item.getLists()!=null){
                     //重置temp列表所有选中
                     for(int index=0;index<temp.size();index++){
                          if(index==i){
                              temp.get(index).setSelect(true);
                          }else{
                              temp.get(index).setSelect(false);
                          }
                     }
                     List<SubjectBean> lists=item.getLists();
                     sortSubjects(lists);
                     listAdapter.setNewInstance(lists);
                 }else{
                     //重置temp列表除全部外所有选中
                     for(int index=0;index<temp.size();index++){
                         if(index==0){
                             temp.get(index).setSelect(true);
                         }else{
                             temp.get(index).setSelect(false);
                         }
                     }
                     List<SubjectBean> actual=new ArrayList<>();

                     for(AllMajorBean.DataBean.ListBean.ListsBeanX major:temp){
                         if(major.getLists()!=null){
                            actual.addAll(major.getLists());
                         }
                     }
                     sortSubjects(actual);
                     listAdapter.setNewInstance(actual);
                 }
                 childAdapter.notifyDataSetChanged();
                 dropDownMenu.closeMenu(false,false);
            }
        });
    }

    public final void reloadList() {
        // Posts an empty JSON body; success and error both hide the wait dialog and stop the
        // refresh spinner.
        ApiClient.postJsonDirect(this, "https://api.example/schoolMajor/getListByGroup", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                dismissWaitDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                // Cleared before adding so a reload replaces the groups instead of appending to
                // them.
                specialtyList.clear();
                SpecialtyBean bean = new Gson().fromJson(object.toString(), SpecialtyBean.class);
                specialtyList.addAll(bean.getList());
                // An empty response leaves the columns and list that were already shown.
                if (!bean.getList().isEmpty()) {
                    selectTab(0);
                }
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @OnClick({R.id.search, R.id.back, R.id.toggle, R.id.home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Rapid repeat taps on search are dropped.
                if (ClickUtils.isFastClick()) return;
                ActivityUtils.startActivity(MajorSearchActivity.class);
                break;
            case R.id.toggle:
                AppUtil.share(false);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.home:
                // Home closes every activity except MainActivity.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
        }
    }

    /**
     * Sorts the given list in place, highest first, and returns the same list. The key is popular
     * value when the first entry of the second label row is selected, otherwise salary. Example:
     * popular values 3, 8, 5 become 8, 5, 3.
     */
    public final List<SubjectBean> sortSubjects(List<SubjectBean> origin){
        LabelMajorBean tem=secondLabelAdapter.getData().get(0);
        if(tem.isSelect()){
            Collections.sort(origin, new Comparator<SubjectBean>() {
                @Override
                public int compare(SubjectBean sub1, SubjectBean sub2) {
                    return sub2.getPopular_value() - sub1.getPopular_value();
                }
            });
        }else{
            Collections.sort(origin, new Comparator<SubjectBean>() {
                @Override
                public int compare(SubjectBean sub1, SubjectBean sub2) {
                    return sub2.getSalary() - sub1.getSalary();
                }
            });
        }
        return origin;
    }

    /**
     * Rebuilds all three lists from group index of specialtyList, which must be a valid index. The
     * title column gets a "所有专业" entry followed by every entry of the group, all deselected. Each
     * subject of each child is tagged with its child and group names, then collected, sorted and
     * shown.
     */
    public final void selectTab(int index) {
        List<SubjectBean> actual = new ArrayList<>();
        if(specialtyList.isEmpty()) return;
        // The title list is cleared and the child adapter gets a fresh list before refilling, so
        // old entries never mix with the new group.
        titleAdapter.getData().clear();
        childAdapter.setNewInstance(new ArrayList<>());
        List<AllMajorBean.DataBean.ListBean> majors = specialtyList.get(index).getLists();

        // The "所有专业" title holds only the "不限" child and starts selected, which is the index-0
        // case onMenuClose handles.
        AllMajorBean.DataBean.ListBean all=new AllMajorBean.DataBean.ListBean();
        all.setMajor_name("所有专业");
        all.setSelect(true);

        // special is the shared noLimitChild, so its name and select flag are reset on every call.
        AllMajorBean.DataBean.ListBean.ListsBeanX special=noLimitChild;
        special.setMajor_name("不限");
        special.setSelect(true);
        all.setLists(new ArrayList<>());
        all.getLists().add(special);
        titleAdapter.addData(all);
        childAdapter.addData(special);
        for(AllMajorBean.DataBean.ListBean entry:majors){
            //初始化所有部分
            entry.setSelect(false);
            titleAdapter.addData(entry);
            List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorsx = entry.getLists();
            for(AllMajorBean.DataBean.ListBean.ListsBeanX child:majorsx){
                child.setSelect(false);
                // Children with a null sublist add no subjects.
                if(child.getLists()!=null){
                    for(SubjectBean subject:child.getLists()){
                        subject.setParentMajorName(child.getMajor_name());
                        subject.setGrandfatherMajorName(entry.getMajor_name());
                        actual.add(subject);
                    }
                }
            }

            // Keeps repeated selectTab calls over the same group data from stacking the shared
            // entry again.
            if(!majorsx.contains(special)){
                majorsx.add(0,special);
            }
        }
       // sortSubjects returns the same list it was given, sorted in place.
       List<SubjectBean> temp=sortSubjects(actual);
        listAdapter.setNewInstance(temp);
    }



}
