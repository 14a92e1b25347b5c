/*
 * Holds a link's url and optional target; equality and hashing use both fields, while toString
 * shows only the url.
 */
package unnamed;

public final class UrlLinkAnnotation extends AnnotationBase {
    public final String url;

    public final QuadValues linkTarget;

    public UrlLinkAnnotation(String url, QuadValues linkTarget) {
        this.url = url;
        this.linkTarget = linkTarget;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlLinkAnnotation)) {
            return false;
        }
        // linkTarget is compared with equalsNullable so two null targets can match, whereas url is
        // dereferenced directly and must be non-null.
        if (!this.url.equals(((UrlLinkAnnotation) other).url) || !CollectionUtils.equalsNullable(this.linkTarget, ((UrlLinkAnnotation) other).linkTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null linkTarget adds 0; the result depends only on url and linkTarget, so equal
        // annotations hash alike.
        int result = (this.url.hashCode() * 31) + ((this.linkTarget != null ? this.linkTarget.hashCode()  : 0));
        return result * 31;
    }

    @Override
    public final String toString() {
        return "LinkAnnotation.Url(url=" + this.url + ')';
    }
}
