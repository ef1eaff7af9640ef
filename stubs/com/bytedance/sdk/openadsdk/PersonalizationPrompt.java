// Stand-in for the ad SDK (not served by any registry): the personalisation prompt type (the app only stores it).
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
