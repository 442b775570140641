package app.dictionary.ui

// The translate tab's language sheet.
typealias LanguageSelectDialog = LanguageListFragment
