// Stand-in for Glide's request.transition package under its obfuscated name u2beufe73: Transition's obfuscated name.
package u2beufe73

typealias u2c6_2<R> = com.bumptech.glide.request.transition.Transition<R>
