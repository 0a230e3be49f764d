// Stand-in for Adyen Checkout base (com.adyen.checkout:base-v3), served here only in a pre-AndroidX
// form: the type of a component's configuration.
package com.adyen.checkout.base.component;

public interface Configuration {
}
