package common;

/** The icon information that AppInfo carries; AppInfo only stores it. */
public interface IdProvider {
}
