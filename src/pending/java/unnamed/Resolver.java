/*
 * Declares a single step that turns an HttpRequest into an HttpResponse.
 */
package unnamed;

public interface Resolver {
    HttpResponse create(HttpRequest httpRequest);
}
