/*
 * Binds LoginActivity's views and click handling to its inflated layout. The constructor looks up
 * each required view by id and stores it in the activity's fields. Four clickable views are routed
 * through debouncing listeners to the activity's single onViewClicked. Those views are also kept
 * in this object's own fields so that unbind can detach their listeners. Construct on the UI
 * thread once the layout exists; unbind may be called only once and nulls every reference it set.
 */
package xix.exact.pigeon.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

/**
 * 功能描述：LoginActivity 类的 ButterKnife 视图绑定类，用于将布局文件中的视图绑定到对应的变量上。
 */
public class LoginActivity_ViewBinding implements Unbinder{
	/**
	 * Becomes null after unbind; a non-null value is what marks the bindings as still live.
	 */
	public LoginActivity target;

	/**
	 * Held only so unbind can remove the click listener from this view; the same holds for the
	 * three view fields below.
	 */
	public View backView;

	public View btCodeView;

	public View userAgreementView;

	public View loginPrivacyView;

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target,View source){
		this.target=target;

		View view;
		target.etPhone=Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'etPhone'",EditText.class);
		target.etCode=Utils.findRequiredViewAsType(source,R.id.et_code,"field 'etCode'",EditText.class);
		target.mCheckBox=Utils.findRequiredViewAsType(source,R.id.mCheckBox,"field 'mCheckBox'",CheckBox.class);
		// bt_code is both a field and a click target, so it is fetched untyped once, cast for the
		// field, and reused for the listener.
		view=Utils.findRequiredView(source,R.id.bt_code,"field 'btCode' and method 'onViewClicked'");
		target.btCode=Utils.castView(view,R.id.bt_code,"field 'btCode'",TextView.class);
		btCodeView=view;
		// All four listeners call the same onViewClicked, which has to tell the views apart by
		// their ids.
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v){
				target.onViewClicked(v);
			}
		});
		target.tvAgreementStr=Utils.findRequiredViewAsType(source,R.id.tv_agreementStr,"field 'tvAgreementStr'",TextView.class);
		target.layoutPhoneLog=Utils.findRequiredViewAsType(source,R.id.layout_phone_log,"field 'layoutPhoneLog'",LinearLayout.class);
		view=Utils.findRequiredView(source,R.id.tv_user_agreement,"method 'onViewClicked'");
		userAgreementView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v){
				target.onViewClicked(v);
			}
		});
		view=Utils.findRequiredView(source,R.id.backView,"method 'onViewClicked'");
		backView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v){
				target.onViewClicked(v);
			}
		});
		view=Utils.findRequiredView(source,R.id.tv_login_privacy,"method 'onViewClicked'");
		loginPrivacyView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v){
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind(){
		LoginActivity target=this.target;
		// A second unbind fails here instead of calling setOnClickListener on view fields that
		// were already nulled.
		if(target==null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target=null;

		target.etPhone=null;
		target.etCode=null;
		target.mCheckBox=null;
		target.btCode=null;
		target.tvAgreementStr=null;
		target.layoutPhoneLog=null;

		// Listeners are removed before the references are dropped, so the views no longer hold
		// anonymous listeners that capture the activity.
		btCodeView.setOnClickListener(null);
		btCodeView=null;
		userAgreementView.setOnClickListener(null);
		userAgreementView=null;
		backView.setOnClickListener(null);
		backView=null;
		loginPrivacyView.setOnClickListener(null);
		loginPrivacyView=null;
	}
}
