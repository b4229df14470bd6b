// Stand-in for the Pangle location provider (com.bytedance.sdk.openadsdk.LocationProvider).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider { }
