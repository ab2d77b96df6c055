// Stand-in for androidx.annotation under its obfuscated package name u2bd: the resource-type annotations the Kotlin callers use, handed on to the real ones.
package u2bd

typealias u2071_2 = androidx.annotation.DrawableRes
typealias ufe73ufe73_2 = androidx.annotation.RawRes
