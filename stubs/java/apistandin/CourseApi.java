/* Part of the API stand-in (see ApiStandIn). */
package apistandin;

class CourseApi {

    static void register(ApiStandIn api) {
    }
}
