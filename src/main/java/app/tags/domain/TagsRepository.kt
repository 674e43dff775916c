package app.tags.domain

/** The token tags' order (implemented by TokenTagIndexProvider). */
interface TagsRepository
