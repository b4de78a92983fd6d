package com.lordetra.xmuso.xfly.sdk;

/**
 * The game's buttons that open SDK entrances.
 */
public enum EntranceButtonType {
    Withdraw,
    Head,
    MoneyCountBg,
    /**
     * MainView sends Roulette and ScratchCard through StatsSdk.onEntranceClicked.
     */
    Roulette,
    ScratchCard,
    NewYear,
    GuideMail,
    GuideFB
}
