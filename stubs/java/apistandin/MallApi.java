/* Part of the API stand-in (see ApiStandIn). */
package apistandin;

class MallApi {

    static void register(ApiStandIn api) {
    }
}
