// Stand-in for Adyen Checkout redirect (com.adyen.checkout:redirect), served here only in a
// pre-AndroidX form: opens the action's url in the browser and turns the return url's query
// parameters into the details for the payments/details call.
package com.adyen.checkout.redirect;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.adyen.checkout.base.ActionComponentData;
import com.adyen.checkout.base.component.Configuration;
import com.adyen.checkout.base.component.lifecycle.ActionComponentViewModel;
import com.adyen.checkout.base.model.payments.response.RedirectAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the action's paymentData and opens its url in a browser; handleRedirectResponse later
 * pairs it with the return URI's query parameters for observers, so handleAction must come first
 * on the same activity-scoped instance from Provider.
 */
public class RedirectComponent extends ActionComponentViewModel<Configuration> {
  public static final Provider PROVIDER = new Provider();

  private final MutableLiveData<ActionComponentData> result = new MutableLiveData<>();
  private String paymentData;

  public RedirectComponent(Application application) {
    super(application, null);
  }

  @Override public void handleAction(Activity activity, RedirectAction action) {
    paymentData = action.getPaymentData();
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUrl())));
  }

  @Override public void observe(LifecycleOwner lifecycleOwner, Observer<ActionComponentData> observer) {
    result.observe(lifecycleOwner, observer);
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
    result.setValue(new ActionComponentData(paymentData, details));
  }

  public static final class Provider {
    public RedirectComponent get(FragmentActivity activity) {
      return new ViewModelProvider(activity,
          new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(RedirectComponent.class);
    }
  }
}
