// Stand-in for the ad SDK's ad info model.
package unnamed;

public class AdInfo2 {
}
