// Stand-in for Adyen Checkout base (com.adyen.checkout:base-v3), served here only in a pre-AndroidX
// form: a component that carries out an action of a payments response.
package com.adyen.checkout.base;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.adyen.checkout.base.component.Configuration;
import com.adyen.checkout.base.model.payments.response.RedirectAction;

public interface ActionComponent<ConfigurationT extends Configuration> {
  void handleAction(Activity activity, RedirectAction action);

  void observe(LifecycleOwner lifecycleOwner, Observer<ActionComponentData> observer);
}
