/*
 * Another BaseViewModel subclass with no added fields or methods.
 */
package app.mine.viewmodel

import app.base.BaseViewModel

class EmptyViewModel : BaseViewModel()
