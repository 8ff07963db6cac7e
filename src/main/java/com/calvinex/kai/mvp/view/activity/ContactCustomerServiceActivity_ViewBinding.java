/*
 * Binds the five TextView fields of ContactCustomerServiceActivity to the views with matching ids,
 * with no click handling. unbind clears them, and the lookups throw if an id is missing or is not
 * a TextView.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
  private ContactCustomerServiceActivity target;

  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity activity) {
    // The decor view is the root of the search, so the activity's layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target,
      View source) {
    this.target = target;

    target.mVersion = Utils.findRequiredViewAsType(source, R.id.mVersion, "field 'mVersion'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.mWechat, "field 'mWechat'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactCustomerServiceActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mPhone = null;
    target.mTime = null;
    target.mWechat = null;
    target.mTip = null;
  }
}
