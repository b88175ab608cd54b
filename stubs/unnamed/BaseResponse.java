// Stand-in for the ad SDK's base response model.
package unnamed;

public class BaseResponse {
}
