/*
 * Fills the four text views of fragment_infodetails with HTML-formatted string resources and makes
 * their links clickable. The binding has no variables, so its only dirty bit is 0x1, which the
 * initial value and invalidateAll() set. executeBindings() clears the mask under the lock and, if
 * that bit was set, renders every text in one pass. Three of the texts are built by inserting
 * other string resources into format strings before HtmlFormatter.fromHtml converts them.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.midavex.steamcalculator.R;

public class FragmentInfodetailsBindingImpl extends FragmentInfodetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;
  private final TextView sourcesText;
  private final TextView twitterText;
  private final TextView emailText;
  private final TextView playText;

  /**
   * All bits stay set until the constructor's invalidateAll() reduces the mask to 0x1. Either
   * value makes the first pass write the texts.
   */
  private long dirtyFlags = -1L;

  public FragmentInfodetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are five tagged views: the root at index 0, then the sources, twitter, email and play
    // texts at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentInfodetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] _bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.sourcesText = (TextView) _bindings[1];
    this.sourcesText.setTag(null);
    this.twitterText = (TextView) _bindings[2];
    this.twitterText.setTag(null);
    this.emailText = (TextView) _bindings[3];
    this.emailText.setTag(null);
    this.playText = (TextView) _bindings[4];
    this.playText.setTag(null);
    setRootTag(root);
    // invalidateAll() replaces the all-ones start value with 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so changes are never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Texts are written only while bit 0x1 is pending, which only invalidateAll() and the initial value set.
    if ((dirtyFlags & 0x1L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.sourcesText, ru.midavex.steamcalculator.ext.HtmlFormatter.fromHtml(this.getRoot().getContext(), sourcesText.getResources().getString(R.string.sourcesInfo)));
        // LinkMovementMethod makes the links produced by fromHtml respond to taps. Each text view
        // gets it right after its text is set.
        this.sourcesText.setMovementMethod(LinkMovementMethod.getInstance());
        // contactUsByTwitter is a format string. The contactUsTwitter resource fills its
        // placeholder before the HTML is parsed.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.twitterText, ru.midavex.steamcalculator.ext.HtmlFormatter.fromHtml(this.getRoot().getContext(), twitterText.getResources().getString(R.string.contactUsByTwitter, twitterText.getResources().getString(R.string.contactUsTwitter))));
        this.twitterText.setMovementMethod(LinkMovementMethod.getInstance());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, ru.midavex.steamcalculator.ext.HtmlFormatter.fromHtml(this.getRoot().getContext(), emailText.getResources().getString(R.string.contactUsByEmail, emailText.getResources().getString(R.string.contactUsEmail))));
        this.emailText.setMovementMethod(LinkMovementMethod.getInstance());
        // This format string takes two arguments, in order: the Google Play resource and then the
        // app name.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.playText, ru.midavex.steamcalculator.ext.HtmlFormatter.fromHtml(this.getRoot().getContext(), playText.getResources().getString(R.string.contactUsByGooglePlay, playText.getResources().getString(R.string.contactUsGooglePlay), playText.getResources().getString(R.string.app_name))));
        this.playText.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
