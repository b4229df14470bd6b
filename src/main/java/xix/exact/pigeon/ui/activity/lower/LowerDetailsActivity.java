/*
 * Shows one school's details in two stages. The serialized LowerScoreBean in the launching intent
 * fills the header's name, logo and tags straight away. Its id is posted with the user token to a
 * score endpoint, and the JSON response fills the score list and the expandable description. The
 * adapter created in initViews must exist before that response arrives, because the callback
 * writes into it. Three header buttons go back, share, or return to the main screen.
 */
package xix.exact.pigeon.ui.activity.lower;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.LowerDetailsBean;
import xix.exact.pigeon.bean.LowerScoreBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.lower.LowerScoreAdapter;
import xix.exact.pigeon.widget.ExpandTextView;

/**
 * 功能描述：展示院校详情及分数信息的页面。
 */
public class LowerDetailsActivity extends BaseV1Activity{

	@BindView(R.id.tvLabel)
	public TextView tvLabel;
	@BindView(R.id.mTitle)
	public TextView mTitle;
	@BindView(R.id.tvSchoolName)
	public TextView tvSchoolName;
	@BindView(R.id.ivLogo)
	public ImageView ivLogo;
	@BindView(R.id.mRecyclerView)
	public RecyclerView mRecyclerView;
	@BindView(R.id.tvDescription)
	public ExpandTextView tvDescription;
	public LowerScoreAdapter adapter;

	@Override
	public int getLayoutId(){
		return R.layout.activity_lower_details;
	}

	@Override
	public void initViews(){
		// Starts with no data; the whole list is replaced once the response arrives.
		adapter=new LowerScoreAdapter(null);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(adapter);

	}

	@Override
	public void initData(){
		LowerScoreBean bean= (LowerScoreBean) getIntent().getSerializableExtra("bean");
		JSONObject jsonObject=new JSONObject();
		try{
			jsonObject.put("token",getToken());
			// Without the extra, the request is still sent, but with only the token and no
			// school_id.
			if(bean!=null){
				jsonObject.put("school_id",bean.getId());
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		// The wait dialog is dismissed separately in onSuccess and in onError, since onFinish does
		// nothing.
		showWaitDialog();
		ApiClient.postJsonDirect(this, "https://api.example/school/getLowerStandardSchoolInfo", jsonObject, new ResultCallback(){
			@Override
			public void onSuccess(int code,JSONObject jsonObject,String str){
				dismissWaitDialog();
				Gson gson=new Gson();
				// The whole response object is mapped onto LowerDetailsBean by Gson; getList feeds
				// the adapter and getInfo supplies the description.
				LowerDetailsBean bean=gson.fromJson(jsonObject.toString(),LowerDetailsBean.class);
				adapter.setNewInstance(bean.getList());
				tvDescription.setText(bean.getInfo().getDescription());

			}

			@Override
			public void onError(int code,String msg){
				dismissWaitDialog();
				LowerDetailsActivity.this.showToast(msg);
			}

			@Override
			public void onFinish(){

			}
		});
	}

	@Override
	public void initListener(){
		// Reads the same extra as initData, here only to fill the header views without waiting for
		// the network.
		LowerScoreBean bean= (LowerScoreBean) getIntent().getSerializableExtra("bean");
		if(bean!=null){
			mTitle.setText(bean.getSchool_name());
			tvSchoolName.setText(bean.getSchool_name());
			Glide.with(this)
					.load(bean.getImage())
					.centerCrop()
					.into(ivLogo);
			List<String> list=bean.getTag();
			if(list!=null&&!list.isEmpty()){
				StringBuilder builder=new StringBuilder();
				for(String str : list){
					// Every tag, including the last, is followed by the " | " separator, so the
					// tail has to be trimmed afterwards.
					builder.append(str).append(" | ");
				}
				if(builder.length()>1){
					// Cuts the last two characters: tags A and B build "A | B | " (8 chars), of
					// which the first 6 are kept.
					String str=builder.substring(0,builder.length()-2);
					tvLabel.setText(str);
				}
			}
		}
	}

	@OnClick({R.id.backView,R.id.actionView,R.id.homeView})
	public void onViewClicked(View view){
		// Ids not listed here fall through with no effect.
		switch(view.getId()){
			case R.id.backView:
				finish();
				break;
			case R.id.actionView:
				AppUtil.share(false);
				break;
			case R.id.homeView:
				// Passes MainActivity.class to ActivityUtils.finishOtherActivities for the home
				// button.
				ActivityUtils.finishOtherActivities(MainActivity.class);
				break;
		}
	}
}
