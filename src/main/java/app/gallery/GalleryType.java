package app.gallery;

/** The kind of gallery a carousel style presents its articles as. */
public enum GalleryType {
    CAROUSEL, BULLETIN, CARDS
}
