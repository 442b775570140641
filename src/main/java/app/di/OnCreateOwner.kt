package app.di

import android.app.Application

/**
 * The start-up work of AppClass.onCreate that launches SuggestionLoader; the loader only keeps it.
 */
class OnCreateOwner(val application: Application)
