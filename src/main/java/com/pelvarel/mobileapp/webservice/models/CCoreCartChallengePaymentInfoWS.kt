package com.pelvarel.mobileapp.webservice.models

/**
 * remainingBalanceForCC is the only non-null field here.
 */
class CCoreCartChallengePaymentInfoWS(val action: CCoreCartActionWS?,
                                      val remainingBalanceForCC: CCoreCartMiscellaneousPriceWS)
