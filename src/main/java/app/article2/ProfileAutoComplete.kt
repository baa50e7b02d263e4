package app.article2

/** The mention search's name query over a collection and its synced results, first names first. */
fun ProfileDaoHolder.queryProfilesForAutoCompleteInCollectionsSortOnFirstName(
    collectionId1: Long,
    collectionId2: Long,
    firstNameLastName: String,
    excludedIds: List<String>
): ProfileTrackerFactory = autoCompleteInCollections(
    collectionId1, collectionId2, firstNameLastName, excludedIds,
    "firstName COLLATE NOCASE, lastName COLLATE NOCASE", 6
)

/** The same query, last names first. */
fun ProfileDaoHolder.queryProfilesForAutoCompleteInCollectionsSortOnLastName(
    collectionId1: Long,
    collectionId2: Long,
    firstNameLastName: String,
    excludedIds: List<String>
): ProfileTrackerFactory = autoCompleteInCollections(
    collectionId1, collectionId2, firstNameLastName, excludedIds,
    "lastName COLLATE NOCASE, firstName COLLATE NOCASE", 1
)
