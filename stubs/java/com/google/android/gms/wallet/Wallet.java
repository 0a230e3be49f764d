// Stand-in for Wallet of Play services wallet (com.google.android.gms:play-services-wallet), which
// no registry here serves: Google Pay can't be had here, so the client it hands out never pays.
package com.google.android.gms.wallet;

import android.app.Activity;
import androidx.annotation.NonNull;

public final class Wallet {
  private Wallet() {}

  @NonNull
  public static PaymentsClient getPaymentsClient(@NonNull Activity activity, @NonNull WalletOptions options) {
    return new PaymentsClient();
  }

  public static final class WalletOptions {
    final int environment;

    private WalletOptions(int environment) {
      this.environment = environment;
    }

    public static final class Builder {
      private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

      @NonNull
      public Builder setEnvironment(int environment) {
        this.environment = environment;
        return this;
      }

      @NonNull
      public WalletOptions build() {
        return new WalletOptions(environment);
      }
    }
  }
}
