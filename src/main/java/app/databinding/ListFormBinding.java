/*
 * Abstract binding that holds the views of a form-style layout: a submit text, two check boxes,
 * two edit texts, an icon, two containers, a RecyclerView and a set of text views. It also holds a
 * nested CardBinding4 for the title area. A subclass finds these views and passes them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFormBinding extends ViewDataBinding {
  public final TextView btnSubmit;

  public final CheckBox cbFirst;

  public final CheckBox cbSecond;

  public final EditText etInput;

  public final EditText etSearch;

  public final ImageView ivAppIcon;

  public final LinearLayout llContainer;

  public final LinearLayout llFooter;

  public final RecyclerView rvList;

  public final TextView tvSubtitle;

  public final TextView tvName;

  public final TextView tvDesc;

  public final TextView tvStatus;

  public final TextView tvExtra1;

  public final TextView tvExtra2;

  public final TextView tvHeader;

  public final TextView tvExtra4;

  public final TextView tvExtra5;

  /**
   * Nested binding object for the title area; it is itself a binding with its own pending state.
   */
  public final CardBinding4 titleBinding;

  /**
   * Arguments are matched by position, not by name. The tvTitle argument is stored in btnSubmit,
   * ivIcon in ivAppIcon and tvExtra3 in tvHeader, so a subclass must pass the views in exactly
   * this order.
   */
  protected ListFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, CheckBox cbFirst, CheckBox cbSecond, EditText etInput, EditText etSearch,
      ImageView ivIcon, LinearLayout llContainer, LinearLayout llFooter, RecyclerView rvList,
      TextView tvSubtitle, TextView tvName, TextView tvDesc, TextView tvStatus, TextView tvExtra1,
      TextView tvExtra2, TextView tvExtra3, TextView tvExtra4, TextView tvExtra5,
      CardBinding4 titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = tvTitle;
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.etInput = etInput;
    this.etSearch = etSearch;
    this.ivAppIcon = ivIcon;
    this.llContainer = llContainer;
    this.llFooter = llFooter;
    this.rvList = rvList;
    this.tvSubtitle = tvSubtitle;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvExtra1 = tvExtra1;
    this.tvExtra2 = tvExtra2;
    this.tvHeader = tvExtra3;
    this.tvExtra4 = tvExtra4;
    this.tvExtra5 = tvExtra5;
    this.titleBinding = titleBinding;
  }
}
