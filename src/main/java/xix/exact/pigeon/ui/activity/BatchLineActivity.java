/*
 * Shows a province's batch score lines as a two-line chart and a score list, filtered through a
 * three-tab drop-down menu of province, year and subject. initData picks the starting province
 * from the logged-in user's profile, or uses the default when no token is present, and then calls
 * loadBatchLines and loadProvinceList. Each loadBatchLines response refills the year and subject
 * adapters, the score list and the chart, so the menus always show what the last request returned.
 * The selection state lives in two places: the select flags on the province and subject beans, and
 * the year text on menu tab 1, which later requests read back.
 */
package xix.exact.pigeon.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseBindingActivity;
import xix.exact.pigeon.bean.BatchLine;
import xix.exact.pigeon.bean.BatchLine.RestrictBenBean;
import xix.exact.pigeon.bean.BatchLine.RestrictTypeBean;
import xix.exact.pigeon.bean.BatchLine.RestrictYearBean;
import xix.exact.pigeon.bean.BatchLine.RestrictZhuanBean;
import xix.exact.pigeon.bean.ProvinceBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.databinding.ActivityBatchLineBinding;
import xix.exact.pigeon.ui.adapter.BatchLineSubjectAdapter;
import xix.exact.pigeon.ui.adapter.ProvinceAdapter;
import xix.exact.pigeon.ui.adapter.ProvinceScoreLineAdapter;
import xix.exact.pigeon.ui.adapter.YearAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;

public class BatchLineActivity extends BaseBindingActivity<ActivityBatchLineBinding> {

    /**
     * Holds the last province list parsed by loadProvinceList and handed to provinceAdapter, so
     * its select flags are the ones getSelectedProvince reads.
     */
    public List<ProvinceBean> provinces;
    /**
     * Drop-down pages in tab order: 0 province, 1 year, 2 subject. The setTabText and getTabText
     * indexes used below depend on this order.
     */
    public List<View> pageViews = new ArrayList<>();

    public ProvinceAdapter provinceAdapter;
    public YearAdapter yearAdapter;
    public BatchLineSubjectAdapter subjectAdapter;

    /**
     * One title per drop-down page. setDropDownMenu pairs these with pageViews, so the array needs
     * one entry for each of the three pages.
     */
    public String[] tabTitles = new String[]{"", "", ""};

    public ProvinceScoreLineAdapter scoreLineAdapter;
    /**
     * Kept from setupChart, where its alignment, form and spacing are set once.
     */
    public Legend legend;

    @Override
    public void initData() {

        //若登录状态，从用户信息中获取省份进行筛选
        if (!TextUtils.isEmpty(getToken())) {
            loadUserProvince();
        } else {
            loadBatchLines("", 0, "", 0);
            loadProvinceList(1);
        }
    }

    @Override
    public ActivityBatchLineBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityBatchLineBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        getBinding().includeToolbar.tvTitle.setText("");
        setupChart();
        setupTabs();
        setupScoreList();
    }

    @Override
    public void initListener() {

        // Clicking a province marks only that bean as selected, shows its name on tab 0 and
        // reloads with an empty year and subject 0. The server defaults then reset the year and
        // subject tabs.
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ProvinceBean> data = provinceAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                ProvinceBean bean = data.get(position);
                getBinding().downMenu.setTabText(bean.getProvince(), 0);
                getBinding().downMenu.closeMenu();
                // The returned tab text is not stored or used.
                getBinding().downMenu.getTabText(1);
                RestrictTypeBean selectedRestrictType = getSelectedRestrictType();
                // The returned subject is not passed to the request. The check only stops the
                // reload while the subject list is still empty, before any response has filled it.
                if (selectedRestrictType == null) {
                    return;
                }
                loadBatchLines(bean.getProvince(), bean.getProvince_id(), "", 0);
            }
        });

        // Clicking a subject keeps a single selected bean and reloads with the year read back from
        // tab 1. The year has no selection flag of its own, so that tab text is where it lives.
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<RestrictTypeBean> data = subjectAdapter.getData();

                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                RestrictTypeBean typeBean = data.get(position);
                getBinding().downMenu.setTabText(typeBean.getType(), 2);
                getBinding().downMenu.closeMenu();
                getBinding().tvSubject.setText(typeBean.getType());
                String selectedYear = getBinding().downMenu.getTabText(1);
                ProvinceBean provinceBean = getSelectedProvince();
                if (provinceBean != null) {
                    loadBatchLines(provinceBean.getProvince(), provinceBean.getProvince_id(), selectedYear, typeBean.getSubject_id());
                } else {
                    // With no province selected, the request falls back to province id 1 with an
                    // empty name, so the table and chart titles show no province.
                    loadBatchLines("", 1, selectedYear, typeBean.getSubject_id());
                }
            }
        });

        // Year clicks set no bean flag. They only write the year onto tab 1 and reload with the
        // currently selected province and subject.
        yearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RestrictYearBean restrictYearBean = yearAdapter.getData().get(position);
                getBinding().downMenu.setTabText(restrictYearBean.getYear(), 1);
                getBinding().downMenu.closeMenu();
                RestrictTypeBean selectedRestrictType = getSelectedRestrictType();
                ProvinceBean selectedProvince = getSelectedProvince();
                // While the subject list is empty there is nothing to filter by, so the click does
                // nothing beyond closing the menu.
                if (selectedRestrictType == null) {
                    return;
                }
                if (selectedProvince != null) {
                    loadBatchLines(selectedProvince.getProvince(), selectedProvince.getProvince_id(), restrictYearBean.getYear(), selectedRestrictType.getSubject_id());
                } else {
                    loadBatchLines("", 1, restrictYearBean.getYear(), selectedRestrictType.getSubject_id());
                }

            }
        });

        getBinding().includeToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().includeToolbar.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.share(false);
            }
        });

        getBinding().includeToolbar.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        });
    }

    /**
     * Returns the first province whose select flag is set, or null when none is, for example
     * before loadProvinceList has filled the adapter.
     */
    public final ProvinceBean getSelectedProvince() {
        List<ProvinceBean> data = provinceAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                return data.get(i);
            }
        }

        return null;
    }

    /**
     * Unlike getSelectedProvince, this falls back to the first subject when no flag is set. It
     * returns null only for an empty list, so callers treat null as meaning the subjects have not
     * loaded yet.
     */
    public final RestrictTypeBean getSelectedRestrictType() {
        List<RestrictTypeBean> data = subjectAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                return data.get(i);
            }
        }
        // 科目列表尚未加载时没有可选项
        if (data.isEmpty()) {
            return null;
        }
        return data.get(0);
    }

    //加载用户所在省份
    public final void loadUserProvince() {
        // The profile request carries only the token. A JSONException while building it is
        // printed, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                // The whole response object is parsed as a UserInfoBean. A province_id of 0 means
                // the user has no saved province.
                UserInfoBean bean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                //若用户无所在省份
                if (bean.getProvince_id() == 0) {
                    // Passing id 0 makes loadBatchLines send province id 1 with no year or
                    // subject. The province list also marks id 1, so the menu and the data agree.
                    loadBatchLines("", bean.getProvince_id(), "", 0);
                    loadProvinceList(1);
                } else {
                    // The user's province name goes straight onto tab 0 so the tab is labelled
                    // before the province list arrives. loadProvinceList then marks the same id as
                    // selected.
                    getBinding().downMenu.setTabText(bean.getProvince_name(), 0);
                    loadProvinceList(bean.getProvince_id());
                    loadBatchLines(bean.getProvince_name(), bean.getProvince_id(), "", 0);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    public final void setupScoreList() {
        // The adapter starts with no data. Every loadBatchLines response replaces its items.
        scoreLineAdapter = new ProvinceScoreLineAdapter(null);
        getBinding().mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().mRecyclerView.setAdapter(scoreLineAdapter);
    }

    public final void setupChart() {
        LineChart chart = getBinding().scoreChart;
        getBinding().scoreChart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(getResColor(R.color.white));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        // 设置是否可以拖拽
        chart.setDragEnabled(true);

        //是否可以放大缩小
        chart.setScaleEnabled(false);
        // 设置背景网格
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        chart.setPinchZoom(true);
        // 隐藏右侧Y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setDrawGridLines(false);

        legend = chart.getLegend();
        // 修改图例与图表之间的位置已经文字的大小
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(15f);
        legend.setXEntrySpace(30f);
        legend.setYEntrySpace(50f);

        /*
        X轴设置
         */

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        // 设置是否显示网格线
        xAxis.setDrawGridLines(false);
        // 设置是否显示坐标轴队员的线
        xAxis.setDrawAxisLine(false);
        xAxis.setCenterAxisLabels(false);
        // 设置轴的颜色
        xAxis.setAxisLineColor(getResColor(2131099683));
        // 设置轴的线宽
        xAxis.setAxisLineWidth(1f);
        // 设置轴的最小值
        xAxis.setAxisMinimum(-0.3f);
        // 设置标签的个数
        xAxis.setLabelCount(10);
        // 设置标签的间距
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        // 设置坐标轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置网格线的宽度
        xAxis.setGridLineWidth(1f);
        /*
        Y轴设置
         */
        YAxis yAxis = chart.getAxisLeft();
        // Scores are drawn from 0 up, with whole-number steps.
        yAxis.setAxisMinimum(0f);
        yAxis.setLabelCount(6);
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(1f);
        yAxis.setEnabled(true);

        //是否绘制y轴零线
        yAxis.setDrawZeroLine(false);

        //是否绘制y轴坐标线（是否显示y轴坐标线）
        yAxis.setDrawAxisLine(false);
        //设置是否绘制网格线
        yAxis.setDrawGridLines(true);
        //设置网格线颜色
        yAxis.setGridColor(getResColor(2131099684));

        yAxis.setAxisLineColor(getResColor(2131099788));
        // 设置轴的线宽
        yAxis.setAxisLineWidth(1f);
    }

    public final void setupTabs() {
        // The province page uses a different layout from the other two, which share one. Each page
        // gets its own RecyclerView.
        RecyclerView provinceRv = (RecyclerView) getLayoutInflater().inflate(2131493257, null);
        RecyclerView yearRv = (RecyclerView) getLayoutInflater().inflate(2131493120, null);
        RecyclerView subjectRv = (RecyclerView) getLayoutInflater().inflate(2131493120, null);

        //初始化为空数据
        provinceAdapter = new ProvinceAdapter(null);
        yearAdapter = new YearAdapter(null);
        subjectAdapter = new BatchLineSubjectAdapter(null);


        yearRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        yearRv.setAdapter(yearAdapter);

        subjectRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        subjectRv.setAdapter(subjectAdapter);

        // Provinces are shown four per row. Years and subjects are shown as single-column lists.
        provinceRv.setLayoutManager(new GridLayoutManager(this, 4));
        provinceRv.setAdapter(provinceAdapter);
        yearRv.addItemDecoration(new CommItemDecoration(this, 1, getResColor(2131099685), 5));
        subjectRv.addItemDecoration(new CommItemDecoration(this, 1, getResColor(2131099685), 5));
        // The order added here fixes the tab indexes: 0 province, 1 year, 2 subject.
        pageViews.add(provinceRv);
        pageViews.add(yearRv);
        pageViews.add(subjectRv);
        getBinding().downMenu.setDropDownMenu(Arrays.asList(tabTitles), pageViews);
    }

    //加载省份列表，并选中指定省份
    public final void loadProvinceList(int provinceId) {
        ApiClient.postJson(this, "https://api.example/area/getProvinceList", new JSONObject(), new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                try {
                    // The list is read from the "data" field as a JSON string and parsed as a list
                    // of ProvinceBean. A missing field throws, which is caught and printed, and
                    // the adapter is left unchanged.
                    String string = data.getString("data");
                    provinces = new Gson().fromJson(string, new TypeToken<List<ProvinceBean>>() {}.getType());
                    for (ProvinceBean bean : provinces) {
                        if (bean.getProvince_id() == provinceId) {
                            bean.setSelect(true);
                        }
                    }
                    provinceAdapter.setNewInstance(provinces);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Province id 0 stands for the default request, which sends only province_id "1". For example,
     * loadBatchLines("", 0, "", 0) sends just that one field. Any other id also sends year and
     * subject_id, even when they are empty or 0.
     */
    public final void loadBatchLines(String provinceName, int provinceId, String year, int subjectId) {
        // The wait dialog is closed in onFinish.
        showWaitDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            if (provinceId == 0) {
                jsonObject.put("province_id", "1");
            } else {
                jsonObject.put("province_id", provinceId);
                jsonObject.put("year", year);
                jsonObject.put("subject_id", subjectId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/schoolScoreLine/restrictNewT", jsonObject, new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                BatchLine batchLine = new Gson().fromJson(data.toString(), BatchLine.class);
                List<RestrictYearBean> restrict_year = batchLine.getRestrict_year();
                List<RestrictTypeBean> restrict_type = batchLine.getRestrict_type();
                // An empty year means the caller wants the server default. The first returned year
                // is then written to tab 1, which is where later subject clicks read it from.
                if (!restrict_year.isEmpty()) {
                    if (TextUtils.isEmpty(year)) {
                        getBinding().downMenu.setTabText(restrict_year.get(0).getYear(), 1);
                        // The table title is the province name followed by the year. It is empty
                        // in front when the name is empty.
                        getBinding().tvTableTitle.setText(provinceName + restrict_year.get(0).getYear() + "");
                    }else{
                        getBinding().tvTableTitle.setText(provinceName + year + "");
                    }

                    getBinding().tvChartTitle.setText(provinceName + "历年批次线走势图");



                }
                yearAdapter.setNewInstance(restrict_year);


                // Subject 0 means no subject was chosen, so the first returned type is shown on
                // tab 2 and in tvSubject.
                if(!restrict_type.isEmpty() && subjectId == 0){
                    getBinding().downMenu.setTabText(restrict_type.get(0).getType(), 2);
                    getBinding().tvSubject.setText(restrict_type.get(0).getType());
                }
                // The new subject beans carry only the select flags parsed from the response. If
                // none is set, getSelectedRestrictType falls back to the first type.
                subjectAdapter.setNewInstance(batchLine.getRestrict_type());

                //设置分数列表数据
                scoreLineAdapter.setNewInstance(batchLine.getRestrict_data());

                renderChart(batchLine);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissWaitDialog();
            }
        });
    }


    /**
     * Both year series use their list index as x, so point i of each line sits above label i. The
     * chart is reset, zoomed to fit about ten points per screen and given new data, and a redraw
     * is then forced.
     */
    public final void renderChart(BatchLine batchLine) {
        List<RestrictBenBean> restrict_ben = batchLine.getRestrict_ben();
        List<RestrictZhuanBean> restrict_zhuan = batchLine.getRestrict_zhuan();

        // fitScreen clears the previous zoom first, so the zoom below is not applied on top of the
        // last response's zoom.
        getBinding().scoreChart.fitScreen();
        // The horizontal scale is the entry count divided by 10. For example, 20 years gives a
        // scale of 2, which shows about 10 at a time, while 5 years gives 0.5.
        getBinding().scoreChart.zoom(restrict_ben.size() / 10f, 1f, 0f, 0f);
        List<ILineDataSet> sets = new ArrayList<>();
        XAxis xAxis = getBinding().scoreChart.getXAxis();
        xAxis.setLabelCount(restrict_ben.size());
        ArrayList<String> xTitle_ben = new ArrayList<String>();
        ArrayList<String> xTitle_zhuan = new ArrayList<String>();

        ArrayList<Entry> entryList_ben = new ArrayList<Entry>();
        for (int i = 0; i < restrict_ben.size(); i++) {
            // Each year becomes a label and each score an Entry at x = i. Three years give x
            // values 0, 1 and 2.
            xTitle_ben.add(restrict_ben.get(i).getYear() + "");
            entryList_ben.add(new Entry(i, restrict_ben.get(i).getScore()));
        }

        ArrayList<Entry> entryList_zhuan = new ArrayList<Entry>();
        for (int i = 0; i < restrict_zhuan.size(); i++) {
            xTitle_zhuan.add(restrict_zhuan.get(i).getYear() + "");
            entryList_zhuan.add(new Entry(i, restrict_zhuan.get(i).getScore()));
        }

        LineDataSet set1;
        // The label is empty, so the legend shows only the line form with no text.
        set1 = new LineDataSet(entryList_ben, "");
        // 轴线取左轴数据
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 绘制此DataSet时使用的颜色 colorPrimary
        set1.setColor(getResColor(com.mobile.auth.R.color.colorPrimary));

        set1.setCircleColor(getResColor(com.mobile.auth.R.color.colorPrimary));
        // 点之间绘制的线的宽度
        set1.setLineWidth(1f);
        // 设置点的半径
        set1.setCircleRadius(0f);
        // 设置DataSet是否绘制圆孔，true是空心点
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(18f);
        //是否显示点上值
        set1.setDrawValues(false);
        // 使填充或者不填充
        set1.setDrawFilled(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xTitle_ben));
        // The maximum is the label count, so with three labels the axis runs from -0.3 to 3,
        // leaving space after the last point at x = 2.
        xAxis.setAxisMaximum(xTitle_ben.size());
        xAxis.setTextSize(14f);

        LineDataSet set2 = new LineDataSet(entryList_zhuan, "");
        // 轴线取左轴数据
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 绘制此DataSet时使用的颜色
        set2.setColor(getResColor(2131099782));
        set2.setCircleColor(getResColor(2131099782));
        // 点之间绘制的线的宽度
        set2.setLineWidth(1f);
        // 设置点的半径
        set2.setCircleRadius(0f);
        // 设置DataSet是否绘制圆孔，true是空心点
        set2.setDrawCircleHole(false);
        set2.setValueTextSize(18f);
        //是否显示点上值
        set2.setDrawValues(false);
        // 使填充或者不填充
        set2.setDrawFilled(false);
        // This call replaces the formatter set from xTitle_ben, so the labels and the axis maximum
        // come from the second series.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xTitle_zhuan));
        xAxis.setAxisMaximum(xTitle_zhuan.size());
        xAxis.setTextSize(14f);

        sets.add(set1);
        sets.add(set2);

        LineData data = new LineData(sets);
        // When values are drawn, they are cut to whole numbers by the int cast. For example, 512.7
        // is shown as 512.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });

        // set data
        getBinding().scoreChart.setData(data);
        getBinding().scoreChart.invalidate();
    }
}
