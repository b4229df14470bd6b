/*
 * Wires LowerDetailsActivity's annotated fields to views in its inflated layout. Clicks on the
 * back, share and home views are sent through debouncing listeners to the activity's
 * onViewClicked. Those three views are also held here so unbind can clear their listeners. Unbind
 * then nulls every reference and throws if it is called a second time.
 */
package xix.exact.pigeon.ui.activity.lower;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.ExpandTextView;

/**
 * 功能描述：该类为 LowerDetailsActivity 的 ViewBinding 类。
 */
public class LowerDetailsActivity_ViewBinding implements Unbinder{
	public LowerDetailsActivity target;

	@UiThread
	public LowerDetailsActivity_ViewBinding(final LowerDetailsActivity target,View source){
		this.target=target;

		View view;
		// Each lookup throws an exception naming the field if the layout lacks the id or the view
		// has a different type.
		target.mTitle=Utils.findRequiredViewAsType(source,R.id.mTitle,"field 'mTitle'",TextView.class);
		target.ivLogo=Utils.findRequiredViewAsType(source,R.id.ivLogo,"field 'ivLogo'",ImageView.class);
		target.tvSchoolName=Utils.findRequiredViewAsType(source,R.id.tvSchoolName,"field 'tvSchoolName'",TextView.class);
		target.tvLabel=Utils.findRequiredViewAsType(source,R.id.tvLabel,"field 'tvLabel'",TextView.class);
		target.mRecyclerView=Utils.findRequiredViewAsType(source,R.id.mRecyclerView,"field 'mRecyclerView'",RecyclerView.class);
		target.tvDescription=Utils.findRequiredViewAsType(source,R.id.tvDescription,"field 'tvDescription'",ExpandTextView.class);
		view=Utils.findRequiredView(source,R.id.backView,"method 'onViewClicked'");
		backView=view;
		// Debouncing ignores rapid repeat taps, so a quick double tap does not run the handler
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v){
				target.onViewClicked(v);
			}
		});
		view=Utils.findRequiredView(source,R.id.actionView,"method 'onViewClicked'");
		actionView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v){
				target.onViewClicked(v);
			}
		});
		view=Utils.findRequiredView(source,R.id.homeView,"method 'onViewClicked'");
		homeView=view;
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
		LowerDetailsActivity target=this.target;
		if(target==null)
			throw new IllegalStateException("Bindings already cleared.");

		// Cleared first, so the null check above rejects any later call.
		this.target=null;

		target.mTitle=null;
		target.ivLogo=null;
		target.tvSchoolName=null;
		target.tvLabel=null;
		target.mRecyclerView=null;
		target.tvDescription=null;

		// These view fields are set only in the constructor, so unbind relies on the constructor
		// having completed.
		backView.setOnClickListener(null);
		backView=null;
		actionView.setOnClickListener(null);
		actionView=null;
		homeView.setOnClickListener(null);
		homeView=null;
	}

	/**
	 * Declared after unbind but assigned in the constructor; each is kept only so its listener can
	 * be detached.
	 */
	public View backView;

	public View actionView;

	public View homeView;
}
