// Stand-in for the ad network's ad info model.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
