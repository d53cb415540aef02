// Stand-in for Google Mobile Ads: the reward a finished rewarded video grants.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
