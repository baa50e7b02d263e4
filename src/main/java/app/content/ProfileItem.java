package app.content;

/** A list item that shows a person's avatar; AuthorBinding loads its url into the row's avatar. */
public interface ProfileItem {
    String getAvatarUrl();
}
