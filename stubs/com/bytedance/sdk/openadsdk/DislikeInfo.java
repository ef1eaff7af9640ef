// Stand-in for the ad SDK (not served by any registry): the reasons offered for closing an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** No personalisation prompt is offered. */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
