/* Part of the API stand-in (see ApiStandIn). */
package apistandin;

class QbApi {

    static void register(ApiStandIn api) {
    }
}
