// Stand-in for Glide's resource.bitmap package under its obfuscated name u2beu2cf: the transformations' obfuscated names.
package u2beu2cf

typealias u2cf_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
typealias u5d9_2 = com.bumptech.glide.load.resource.bitmap.CircleCrop
typealias u1d54_2 = com.bumptech.glide.load.resource.bitmap.FitCenter
typealias u1d62_2 = com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
typealias u2bdu2bd_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
