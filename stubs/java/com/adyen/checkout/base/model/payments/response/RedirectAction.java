// Stand-in for Adyen Checkout base (com.adyen.checkout:base-v3), served here only in a pre-AndroidX
// form: the "redirect" action of a payments response (fields as in the response JSON).
package com.adyen.checkout.base.model.payments.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectAction implements Parcelable {
  private String type;
  private String url;
  private String paymentData;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getUrl() {
    return url;
  }

  public String getPaymentData() {
    return paymentData;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type);
    dest.writeString(url);
    dest.writeString(paymentData);
  }

  public static final Creator<RedirectAction> CREATOR = new Creator<RedirectAction>() {
    @Override public RedirectAction createFromParcel(Parcel source) {
      RedirectAction action = new RedirectAction();
      action.type = source.readString();
      action.url = source.readString();
      action.paymentData = source.readString();
      return action;
    }

    @Override public RedirectAction[] newArray(int size) {
      return new RedirectAction[size];
    }
  };
}
