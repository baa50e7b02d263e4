package masterdetail

/** The view model of a master-detail article list, under the name the list's content mapping casts it to. */
typealias MasterDetailModel = app.magazine2.ArticleListViewModel
