/*
 * Abstract base for action component view models. It builds on AndroidViewModel, so subclasses get
 * the Application context, while each concrete subclass implements the ActionComponent contract
 * for its own Configuration type.
 */
package com.adyen.checkout.base.component.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.adyen.checkout.base.ActionComponent;
import com.adyen.checkout.base.component.Configuration;

/**
 * ViewModel for ActionComponents.
 *
 * @param <ConfigurationT> Configuration class for the in use Component
 */
public abstract class ActionComponentViewModel<ConfigurationT extends Configuration> extends AndroidViewModel implements ActionComponent<ConfigurationT> {

    public ActionComponentViewModel(@NonNull Application application, ConfigurationT configuration) {
        super(application);
    }

}
