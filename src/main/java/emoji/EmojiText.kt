package emoji

/**
 * Text made of emoji alone (with spaces between them): pictographs, symbols and flags, with the
 * joiners, variation selectors, skin tones and keycap marks that combine them. Plain letters,
 * digits and punctuation don't match, and neither does blank text.
 */
val emojiOnlyRegex = Regex(
    "^\\s*(?:(?:[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2300}-\\x{23FF}\\x{2B00}-\\x{2BFF}" +
        "\\x{3030}\\x{303D}\\x{3297}\\x{3299}\\x{00A9}\\x{00AE}\\x{203C}\\x{2049}\\x{2122}\\x{2139}" +
        "\\x{2194}-\\x{21AA}]|[0-9#*]\\x{FE0F}?\\x{20E3})" +
        "[\\x{FE0E}\\x{FE0F}\\x{200D}\\x{20E3}\\x{E0020}-\\x{E007F}]*\\s*)+$"
)
