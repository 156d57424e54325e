/* Part of the API stand-in (see ApiStandIn). */
package apistandin;

class CircleApi {

    static void register(ApiStandIn api) {
    }
}
