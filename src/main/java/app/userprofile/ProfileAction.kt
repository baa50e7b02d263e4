package app.userprofile

/** The contact buttons of a person's card, in the order ProfileActionsItem lays them out. */
enum class ProfileAction { PHONE, MAIL, WHATSAPP, MESSENGER }
