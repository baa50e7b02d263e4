package core;

/** A type alias in the type model. */
public interface ArticleBindingBase2 {
}
