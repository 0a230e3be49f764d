// Stand-in for RedirectAction of Adyen Checkout (com.adyen.checkout:base-v3), which is served here
// only in a pre-AndroidX form: the action of a payment response that sends the shopper to a URL
// (a bank or 3-D Secure page), with its type.
package com.adyen.checkout.base.model.payments.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectAction implements Parcelable {
  private String type;
  private String url;

  public RedirectAction() {}

  private RedirectAction(Parcel in) {
    type = in.readString();
    url = in.readString();
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type);
    dest.writeString(url);
  }

  public static final Creator<RedirectAction> CREATOR = new Creator<RedirectAction>() {
    @Override
    public RedirectAction createFromParcel(Parcel in) {
      return new RedirectAction(in);
    }

    @Override
    public RedirectAction[] newArray(int size) {
      return new RedirectAction[size];
    }
  };
}
