/*
 * Assigns AboutActivity's top bar and version label from the given view by id, and each lookup
 * throws if the view is absent or of another type.
 */
package hua.recognition.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  /**
   * Nothing to release, because the constructor sets no listeners.
   */
  public void unbind() {
  }
}
