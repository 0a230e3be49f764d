package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions;

import androidx.annotation.Nullable;

/**
 * What PromoBannerManager reads and moves on the screen that shows the banners: the position of
 * the banner shown, null while no banner pager is shown.
 */
public interface PromoBannerPresenter {

    @Nullable
    Integer getCurrentPromoItem();

    void setCurrentPromoItem(int position);
}
