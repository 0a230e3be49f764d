// Stand-in for RedirectComponent of Adyen Checkout (com.adyen.checkout:redirect), which is served
// here only in a pre-AndroidX form: handleAction opens the action's URL in the browser; when the
// shopper comes back, handleRedirectResponse turns the return URI's query parameters into the
// details that observers receive. PROVIDER hands out a new component each time.
package com.adyen.checkout.redirect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.adyen.checkout.base.ActionComponentData;
import com.adyen.checkout.base.model.payments.response.RedirectAction;
import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectComponent {
  public static final Provider PROVIDER = new Provider();

  private final MutableLiveData<ActionComponentData> result = new MutableLiveData<>();

  private RedirectComponent() {}

  public void handleAction(Activity activity, RedirectAction action) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUrl())));
  }

  public void handleRedirectResponse(Uri data) {
    JSONObject details = new JSONObject();
    try {
      for (String name : data.getQueryParameterNames()) {
        details.put(name, data.getQueryParameter(name));
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    result.setValue(new ActionComponentData(details));
  }

  public void observe(LifecycleOwner owner, Observer<ActionComponentData> observer) {
    result.observe(owner, observer);
  }

  public static final class Provider {
    private Provider() {}

    public RedirectComponent get(FragmentActivity activity) {
      return new RedirectComponent();
    }
  }
}
