/*
 * Binds the activity_pdf layout, whose root must be a LinearLayout: inflate builds the view tree
 * unattached, optionally adds it to a parent and passes the root to bind. bind finds the included
 * toolbar and the PdfView by ID, wraps the toolbar in its own binding, and stores all three views
 * in final fields.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltavex.pdfview.PdfView;

import xix.exact.pigeon.R;

/**
 * PDF文档查看活动布局数据绑定类
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final PdfView pdfView;

  public ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull PdfView pdfView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own top view
    // for the cast in bind; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its ID and breaks to the single throw below, so the exception
    // names the first missing view; reaching the return means both views were found.
    missingId: {
      View includeToolbar = rootView.findViewById(R.id.include_toolbar);
      if (includeToolbar == null) {
        missingId = "includeToolbar";
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(includeToolbar);

      PdfView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        missingId = "pdfView";
        break missingId;
      }

      return new ActivityPdfBinding((LinearLayout) rootView, binding_toolbar, pdfView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
