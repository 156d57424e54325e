/* Part of the API stand-in (see ApiStandIn). */
package apistandin;

class ShopApi {

    static void register(ApiStandIn api) {
    }
}
